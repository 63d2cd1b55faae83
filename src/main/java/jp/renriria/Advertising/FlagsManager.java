package jp.renriria.Advertising;

public class FlagsManager {

    // IMOBILE
    public static final String IMOBILE = "I";

    // NEND
    public static final String NEND = "N";

    // ADGENERATION
    public static final String ADGENERATION = "G";

    /**
     * NENDNATIVEBANNER. NEND and NENDNATIVE share "N", so a comparison cannot tell them apart.
     */
    public static final String NENDNATIVE = "N";

    // FIVE
    public static final String FIVE = "F";

    // GOOGLEMOBILE
    public static final String GOOGLEMOBILE = "IX";

    //ADSTIRNATIVE
    public static final String ADSTIRNATIVE = "S";

}
