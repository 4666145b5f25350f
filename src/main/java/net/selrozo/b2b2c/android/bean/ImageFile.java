package net.selrozo.b2b2c.android.bean;

/**
 * An uploaded image: its name on the server and its address.
 */
public class ImageFile {

    /**
     * The name on the server, as opposed to the address in file_url.
     */
    private String file_name;
    private String file_url;

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    /**
     * The address has a setter but is not read back through this class.
     */
    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }
}
