package skin;

/**
 * One skin the app can wear. A night variant carries "黑夜" in its name. A skin with an empty id is
 * the built-in look.
 */
public class SkinInfo {

    public String id;
    public String name;
    public String showName;
    public String desc;
    public boolean enabled;
    public boolean selected;

    public SkinInfo() {
    }
}
