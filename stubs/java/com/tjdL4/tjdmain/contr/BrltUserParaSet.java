/*
 * Stand-in for the bracelet vendor's SDK (com.tjdL4.tjdmain), which no registry serves; it is not
 * the vendor's code. The user data a bracelet keeps, as a "GetUserPara" reply carries it.
 */
package com.tjdL4.tjdmain.contr;

public class BrltUserParaSet {

    public static class UserParaSetData {
        public int mAge;
        /** kg. */
        public int mWeight;
        /** cm. */
        public int mHeight;
        /** 1 man, 2 woman. */
        public int mGender;
    }
}
