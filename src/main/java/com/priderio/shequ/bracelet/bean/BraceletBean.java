/*
 * Holds one reading set from the bracelet as three nested records (heart, blood and oxygen), each
 * reached through a getter/setter pair on the outer bean. Each nested class is static and declares
 * the same thirteen Integer fields with plain accessors, so it can be built and filled on its own
 * and then attached with the outer setter. No method validates or converts anything; values go in
 * and come out as the same references, and every field stays null until something sets it.
 */
package com.priderio.shequ.bracelet.bean;

/**
 * The outer bean only links the three records. Setting one leaves the other two untouched, and a
 * fresh instance returns null from all three getters until they are set.
 */
public class BraceletBean {

    /**
     * Any of these three may be null, so check the getter result before reaching into a nested
     * record's fields.
     */
    private HeartBean heart;
    private BloodBean blood;
    private OxygenBean oxygen;

    public HeartBean getHeart() {
        return heart;
    }

    public void setHeart(HeartBean heart) {
        this.heart = heart;
    }

    public BloodBean getBlood() {
        return blood;
    }

    public void setBlood(BloodBean blood) {
        this.blood = blood;
    }

    public OxygenBean getOxygen() {
        return oxygen;
    }

    public void setOxygen(OxygenBean oxygen) {
        this.oxygen = oxygen;
    }

    /**
     * Heart record. Every field is a boxed Integer rather than an int, so an unset value reads
     * back as null, and unboxing it into an int throws NullPointerException.
     */
    public static class HeartBean {

        private Integer id;
        private Integer type;
        /**
         * The timestamp is a 32-bit signed Integer, so it can hold at most 2147483647; anything
         * larger cannot be stored in this field.
         */
        private Integer timestamp;
        private Integer step;
        private Integer distance;
        private Integer cal;
        /**
         * maxContent, minContent and content are three separate fields. Nothing here keeps content
         * between the other two or min below max, so any ordering has to be kept by whoever fills
         * them.
         */
        private Integer maxContent;
        private Integer minContent;
        private Integer content;
        /**
         * wake, light and deep are independent values. No total or sleepQuality is derived from
         * them here; each holds only what was last set.
         */
        private Integer wake;
        private Integer light;
        private Integer deep;
        private Integer sleepQuality;


        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public Integer getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(Integer timestamp) {
            this.timestamp = timestamp;
        }

        public Integer getStep() {
            return step;
        }

        public void setStep(Integer step) {
            this.step = step;
        }

        public Integer getDistance() {
            return distance;
        }

        public void setDistance(Integer distance) {
            this.distance = distance;
        }

        public Integer getCal() {
            return cal;
        }

        public void setCal(Integer cal) {
            this.cal = cal;
        }

        public Integer getMaxContent() {
            return maxContent;
        }

        public void setMaxContent(Integer maxContent) {
            this.maxContent = maxContent;
        }

        public Integer getMinContent() {
            return minContent;
        }

        public void setMinContent(Integer minContent) {
            this.minContent = minContent;
        }

        public Integer getContent() {
            return content;
        }

        public void setContent(Integer content) {
            this.content = content;
        }

        public Integer getWake() {
            return wake;
        }

        public void setWake(Integer wake) {
            this.wake = wake;
        }

        public Integer getLight() {
            return light;
        }

        public void setLight(Integer light) {
            this.light = light;
        }

        public Integer getDeep() {
            return deep;
        }

        public void setDeep(Integer deep) {
            this.deep = deep;
        }

        public Integer getSleepQuality() {
            return sleepQuality;
        }

        public void setSleepQuality(Integer sleepQuality) {
            this.sleepQuality = sleepQuality;
        }
    }


    /**
     * Blood record. It declares exactly the same thirteen fields and accessors as HeartBean but is
     * a separate type, so one cannot be passed where the other is expected. A field added to one
     * must be added to each of the three by hand to keep them alike.
     */
    public static class BloodBean {

        private Integer id;
        private Integer type;
        /**
         * The same 32-bit limit on timestamp applies here as in the heart record.
         */
        private Integer timestamp;
        private Integer step;
        private Integer distance;
        private Integer cal;
        /**
         * As in the heart record, nothing here ties content to the max and min values.
         */
        private Integer maxContent;
        private Integer minContent;
        private Integer content;
        private Integer wake;
        private Integer light;
        private Integer deep;
        private Integer sleepQuality;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public Integer getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(Integer timestamp) {
            this.timestamp = timestamp;
        }

        public Integer getStep() {
            return step;
        }

        public void setStep(Integer step) {
            this.step = step;
        }

        public Integer getDistance() {
            return distance;
        }

        public void setDistance(Integer distance) {
            this.distance = distance;
        }

        public Integer getCal() {
            return cal;
        }

        public void setCal(Integer cal) {
            this.cal = cal;
        }

        public Integer getMaxContent() {
            return maxContent;
        }

        public void setMaxContent(Integer maxContent) {
            this.maxContent = maxContent;
        }

        public Integer getMinContent() {
            return minContent;
        }

        public void setMinContent(Integer minContent) {
            this.minContent = minContent;
        }

        public Integer getContent() {
            return content;
        }

        public void setContent(Integer content) {
            this.content = content;
        }

        public Integer getWake() {
            return wake;
        }

        public void setWake(Integer wake) {
            this.wake = wake;
        }

        public Integer getLight() {
            return light;
        }

        public void setLight(Integer light) {
            this.light = light;
        }

        public Integer getDeep() {
            return deep;
        }

        public void setDeep(Integer deep) {
            this.deep = deep;
        }

        public Integer getSleepQuality() {
            return sleepQuality;
        }

        public void setSleepQuality(Integer sleepQuality) {
            this.sleepQuality = sleepQuality;
        }
    }

    /**
     * Oxygen record, the third copy of the same field layout. Like the others, it has no equals,
     * hashCode or toString of its own, so two instances holding equal values are still unequal
     * under equals.
     */
    public static class OxygenBean {

        private Integer id;
        private Integer type;
        private Integer timestamp;
        private Integer step;
        private Integer distance;
        private Integer cal;
        private Integer maxContent;
        private Integer minContent;
        private Integer content;
        private Integer wake;
        private Integer light;
        private Integer deep;
        private Integer sleepQuality;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public Integer getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(Integer timestamp) {
            this.timestamp = timestamp;
        }

        public Integer getStep() {
            return step;
        }

        public void setStep(Integer step) {
            this.step = step;
        }

        public Integer getDistance() {
            return distance;
        }

        public void setDistance(Integer distance) {
            this.distance = distance;
        }

        public Integer getCal() {
            return cal;
        }

        public void setCal(Integer cal) {
            this.cal = cal;
        }

        public Integer getMaxContent() {
            return maxContent;
        }

        public void setMaxContent(Integer maxContent) {
            this.maxContent = maxContent;
        }

        public Integer getMinContent() {
            return minContent;
        }

        public void setMinContent(Integer minContent) {
            this.minContent = minContent;
        }

        public Integer getContent() {
            return content;
        }

        public void setContent(Integer content) {
            this.content = content;
        }

        public Integer getWake() {
            return wake;
        }

        public void setWake(Integer wake) {
            this.wake = wake;
        }

        public Integer getLight() {
            return light;
        }

        public void setLight(Integer light) {
            this.light = light;
        }

        public Integer getDeep() {
            return deep;
        }

        public void setDeep(Integer deep) {
            this.deep = deep;
        }

        public Integer getSleepQuality() {
            return sleepQuality;
        }

        public void setSleepQuality(Integer sleepQuality) {
            this.sleepQuality = sleepQuality;
        }
    }
}
