package area;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the lettered area list: an index title ({@link #TYPE_TITLE}, its name is the letter)
 * or an area ({@link #TYPE_AREA}, with its name, dialling code and index letter).
 */
public class AreaNoItem implements MultiItemEntity {

    public static final int TYPE_TITLE = 0;
    public static final int TYPE_AREA = 1;

    private final int itemType;
    private final String name;
    private final String areaCode;
    private final String letter;

    public AreaNoItem(int itemType, String name, String areaCode, String letter) {
        this.itemType = itemType;
        this.name = name;
        this.areaCode = areaCode;
        this.letter = letter;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getName() {
        return name;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getLetter() {
        return letter;
    }
}
