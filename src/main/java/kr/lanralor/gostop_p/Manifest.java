/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package kr.lanralor.gostop_p;

public final class Manifest 
{
    public static final class permission 
    {
        public static final String C2D_MESSAGE="kr.lanralor.gostop_p.permission.C2D_MESSAGE";
    }
}
