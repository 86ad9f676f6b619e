/*
 * Holds the house-binding screen's selection state and makes its backend calls. An address is
 * chosen as a cascade of community, residential quarters, building, unit and room. The current
 * level's options sit in communityList and the chosen name in defaultValue. The matching setXxxId
 * call then turns that name into an id and list position and resets every lower level to id -1 and
 * position 0. Identity is chosen the same way from a fixed three-entry list. setHouseInfo preloads
 * the ids and names of an existing house, and addMyHouse or editMyHouse send the room and identity
 * ids to the server.
 */
package com.priderio.shequ.ui.activity.houseinfo;

import com.priderio.shequ.api.RetrofitUtils;
import com.priderio.shequ.bean.AreaBean;
import com.priderio.shequ.bean.HouseAddressBean;
import com.priderio.shequ.bean.HouseInfoBean;
import com.lv.baselibs.mvp.BaseModel;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class HouseInfoModel extends BaseModel implements HouseInfoContract.Model {
    private int communityCheckPosition = 0;  //用于绑定业主社区列表
    /**
     * Holds whichever level's options were stored last; every address setXxxId searches this one
     * list, so it must hold that level's options before the matching setter runs.
     */
    private List<AreaBean> communityList; //缓存当前可选列表
    /**
     * -1 means no selection at this level; choosing a higher level resets the ids below it back to
     * -1.
     */
    private int communityId = -1;  //用于绑定业主社区
    private int residentialQuartersCheckPosition = 0;
    private int residentialQuartersId = -1;  //用于绑定业主住宅区
    private int buildCheckPosition = 0;  //用于绑定业主楼栋列表
    private int buildId = -1;  //用于绑定业主楼栋
    /**
     * Read by every setXxxId and emptied by a successful match, so each chosen name is used by one
     * setter only.
     */
    public String defaultValue = "";  //当前选中项的名称，用于匹配列表中的ID
    private int unitId = -1;  //用于绑定业主单元
    private int unitCheckPosition = 0; //用于绑定业主单元列表
    private int roomCheckPosition = 0; //用于绑定业主户号列表
    private int roomId = -1; //用于绑定业主户号
    private int identityCheckPosition = 0;  //用于绑定业主身份列表
    private int identityId = -1; // 用于绑定业主身份
    private String identityTitle = ""; // 用于绑定业主身份
    /**
     * Set only by setHouseInfo and otherwise left empty; editMyHouse sends it to identify the
     * house being changed.
     */
    private String house_id = "";

    // 以下参数用于编辑房产信息的时候的各个Title
    private String communityName;
    private String residentialQuartersName;
    private String buildName;
    private String unitName;
    private String roomName;

    @Override
    public Observable<BaseHttpResult> getComunity(String id, String type) {
        return RetrofitUtils.getHttpService()
                .getComunityList(id, type);
    }

    @Override
    public void setCommunityList(List<AreaBean> areas) {
        communityList = areas;
    }

    @Override
    public String[] getComunityList() {
        // Returns null, not an empty array, when no list has been stored, while a stored empty
        // list gives an empty array. Names keep list order, so a picker row index equals the
        // position setXxxId records.
        String[] data = null;
        if(communityList != null){
            List<String> list = new ArrayList<>();
            for(int i=0;i<communityList.size();i++){
                list.add(communityList.get(i).getName());
            }
            data = list.toArray(new String[list.size()]);
        }
        return data;
    }

    @Override
    public int getComunityCheck() {
        return communityCheckPosition;
    }

    @Override
    public String getDefaultValue() {
        return defaultValue;
    }

    @Override
    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    @Override
    public int getComunityId() {
        return communityId;
    }

    /**
     * Matches by exact name with equals, and the first equal entry wins, so duplicate names
     * resolve to the earlier id. If nothing matches, or the list is null or empty, the id,
     * position and defaultValue all stay as they were. Example: with names [A, B, C] and
     * defaultValue "B", communityId becomes B's id, communityCheckPosition becomes 1, and all four
     * lower levels reset.
     */
    @Override
    public void setCommunityId() {
        if(communityList != null && communityList.size() > 0){
            for(int i=0;i<communityList.size();i++){
                if(communityList.get(i).getName().equals(defaultValue)){
                    communityId = communityList.get(i).getId();
                    // The name is used up once matched; the lower ids refer to options under the
                    // old community, so they drop to -1 and their pickers go back to row 0.
                    defaultValue = "";  // 清空缓存值
                    communityCheckPosition = i;
                    // 一级修改之后后续都随之变化
                    residentialQuartersId = -1;
                    residentialQuartersCheckPosition = 0;
                    buildId = -1;
                    buildCheckPosition = 0;
                    unitId = -1;
                    unitCheckPosition = 0;
                    roomId = -1;
                    roomCheckPosition = 0;
                    break;
                }
            }
        }
    }

    /**
     * Same matching as setCommunityId against the stored list, but only building, unit and room
     * are reset.
     */
    @Override
    public void setResidentialQuartersId() {
        if(communityList != null && communityList.size() > 0){
            for(int i=0;i<communityList.size();i++){
                if(communityList.get(i).getName().equals(defaultValue)){
                    residentialQuartersId = communityList.get(i).getId();
                    defaultValue = "";  // 清空缓存值
                    residentialQuartersCheckPosition = i;
                    // 二级修改之后后续都随之变化
                    buildId = -1;
                    buildCheckPosition = 0;
                    unitId = -1;
                    unitCheckPosition = 0;
                    roomId = -1;
                    roomCheckPosition = 0;
                    break;
                }
            }
        }
    }

    @Override
    public int getResidentialQuartersId() {
        return residentialQuartersId;
    }

    @Override
    public int getResidentialQuartersCheckPosition() {
        return residentialQuartersCheckPosition;
    }

    @Override
    public int getBuildCheckPosition() {
        return buildCheckPosition;
    }

    /**
     * Only unit and room depend on the building, so just those two are reset.
     */
    @Override
    public void setBuildId() {
        if(communityList != null && communityList.size() > 0){
            for(int i=0;i<communityList.size();i++){
                if(communityList.get(i).getName().equals(defaultValue)){
                    buildId = communityList.get(i).getId();
                    defaultValue = "";  // 清空缓存值
                    buildCheckPosition = i;
                    // 三级修改之后后续都随之变化
                    unitId = -1;
                    unitCheckPosition = 0;
                    roomId = -1;
                    roomCheckPosition = 0;
                    break;
                }
            }
        }
    }

    @Override
    public int getBuildId() {
        return buildId;
    }

    /**
     * Only the room depends on the unit, so it alone is reset.
     */
    @Override
    public void setUnitId() {
        if(communityList != null && communityList.size() > 0){
            for(int i=0;i<communityList.size();i++){
                if(communityList.get(i).getName().equals(defaultValue)){
                    unitId = communityList.get(i).getId();
                    defaultValue = "";  // 清空缓存值
                    unitCheckPosition = i;
                    roomId = -1;
                    roomCheckPosition = 0;
                    break;
                }
            }
        }
    }

    @Override
    public int getUnitCheckPosition() {
        return unitCheckPosition;
    }

    @Override
    public int getUnitId() {
        return unitId;
    }

    @Override
    public int getRoomCheckPosition() {
        return roomCheckPosition;
    }

    /**
     * Last address level, so there is nothing below it to reset.
     */
    @Override
    public void setRoomId() {
        if(communityList != null && communityList.size() > 0){
            for(int i=0;i<communityList.size();i++){
                if(communityList.get(i).getName().equals(defaultValue)){
                    roomId = communityList.get(i).getId();
                    defaultValue = "";  // 清空缓存值
                    roomCheckPosition = i;
                    break;
                }
            }
        }
    }

    @Override
    public String[] getIdentityList() {
       // A new array on each call; setIdentityId and setHouseInfo depend on this order, because an
       // identity id is its position plus one.
       return new String[]{"业主","家属","租客"};
    }

    @Override
    public int getIdentityCheckPosition() {
        return identityCheckPosition;
    }

    /**
     * Example: if defaultValue equals the second label, identityCheckPosition becomes 1 and
     * identityId becomes 2. Unlike the address setters, this one calls equals on defaultValue
     * itself, so defaultValue must not be null here.
     */
    @Override
    public void setIdentityId() {
        String[] identityList = getIdentityList();
        for(int i=0;i<identityList.length;i++){
            if(defaultValue.equals(identityList[i])){
                identityCheckPosition = i;
                defaultValue = "";
                identityId = i+1;
                break;
            }
        }
    }

    @Override
    public int getIdentityId() {
        return identityId;
    }

    @Override
    public int getRoomId() {
        return roomId;
    }

    @Override
    public Observable<BaseHttpResult> addMyHouse(String address) {
        // Ids go out as decimal strings, so an unresolved room or identity is sent as "-1".
        return RetrofitUtils.getHttpService()
                .addMyHouse(roomId+"", identityId+"", address);
    }

    @Override
    public void setHouseInfo(HouseInfoBean houseInfo) {
        // 设置身份和身份名称
        identityId = houseInfo.getIdentity_type();
        // Only types 1 to 3 map to a label; for example, type 3 gives getIdentityList()[2]. Any
        // other value leaves identityTitle unchanged, while identityId still takes it.
        if(identityId > 0 && identityId <= 3){
            identityTitle = getIdentityList()[identityId-1];
        }

        // 设置地址信息
        HouseAddressBean address = houseInfo.getAddress();
        // Without an address, every level's id and name keeps its previous value.
        if(address != null){
            // 设置各级ID和名称
            communityId = address.getC_id();
            communityName = address.getC_name();
            residentialQuartersId = address.getV_id();
            residentialQuartersName = address.getV_name();
            buildId = address.getB_id();
            buildName = address.getB_name();
            unitId = address.getU_id();
            unitName = address.getU_name();
            roomId = address.getH_id();
            roomName = address.getH_name();
        }

        // 获取用户的房产id
        house_id = houseInfo.getId()+"";
    }

    @Override
    public String getIdentityTitle() {
        return identityTitle;
    }

    @Override
    public void setIdentityTitle(String identityTitle) {
        this.identityTitle = identityTitle;
    }

    @Override
    public String getCommunityName() {
        return communityName;
    }

    @Override
    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    @Override
    public String getResidentialQuartersName() {
        return residentialQuartersName;
    }

    @Override
    public void setResidentialQuartersName(String residentialQuartersName) {
        this.residentialQuartersName = residentialQuartersName;
    }

    @Override
    public String getBuildName() {
        return buildName;
    }

    @Override
    public void setBuildName(String buildName) {
        this.buildName = buildName;
    }

    @Override
    public String getUnitName() {
        return unitName;
    }

    @Override
    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    @Override
    public String getRoomName() {
        return roomName;
    }

    @Override
    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    @Override
    public Observable<BaseHttpResult> editMyHouse(String address) {
        // Names the house by the house_id taken from setHouseInfo and sends the room and identity
        // currently selected.
        return RetrofitUtils.getHttpService()
                .editMyHouse(house_id, roomId+"", identityId+"", address);
    }

    @Override
    public Observable<BaseHttpResult> getUserInfo() {
        return RetrofitUtils.getHttpService()
                .getuser();
    }
}
