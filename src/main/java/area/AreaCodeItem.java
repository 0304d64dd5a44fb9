package area;

import com.valnetra.sports.baselib.data.UserAreaNo;

/**
 * A row of the area code list: the area and its index letter.
 */
public class AreaCodeItem {

    public final UserAreaNo areaNo;
    private final String letter;

    public AreaCodeItem(UserAreaNo areaNo, String letter) {
        this.areaNo = areaNo;
        this.letter = letter;
    }

    public String getLetter() {
        return letter;
    }
}
