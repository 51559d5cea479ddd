/*
 * Integer identifiers, one public constant per attribute, for alpha, elevation, drawer layout
 * style and the font and font-provider settings. As static final int constants they are inlined
 * into every class that reads them, so a changed value only takes effect after those classes are
 * recompiled.
 */
package app.resid;

public final class AttrIds {
    public static final int alpha = 2130903084;
    public static final int drawerLayoutStyle = 2130903400;
    public static final int elevation = 2130903408;
    public static final int font = 2130903499;
    /**
     * The six fontProvider constants take consecutive values in field order.
     */
    public static final int fontProviderAuthority = 2130903501;
    public static final int fontProviderCerts = 2130903502;
    public static final int fontProviderFetchStrategy = 2130903503;
    public static final int fontProviderFetchTimeout = 2130903504;
    public static final int fontProviderPackage = 2130903505;
    public static final int fontProviderQuery = 2130903506;
    public static final int fontStyle = 2130903508;
    public static final int fontVariationSettings = 2130903509;
    public static final int fontWeight = 2130903510;
    public static final int ttcIndex = 2130904216;
}
