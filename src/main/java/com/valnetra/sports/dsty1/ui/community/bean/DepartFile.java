package com.valnetra.sports.dsty1.ui.community.bean;

import java.io.File;

/**
 * DepartFile: data bean (Gson) with the fields its callers read and write.
 */
public class DepartFile {
    private File file;
    private String partNumber;

    public DepartFile(File file, int partNumber) {
        this.file = file;
        this.partNumber = String.valueOf(partNumber);
    }

    public File getFile() {
        return file;
    }

    public String getPartNumber() {
        return partNumber;
    }
}
