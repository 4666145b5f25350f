package standin;

/**
 * Stands in for the app's server (which cannot be had): a file sent to the stand-in server in a
 * multipart body.
 */
public class Upload {

    public final String field;
    public final String fileName;
    public final String contentType;
    public final byte[] bytes;

    public Upload(String field, String fileName, String contentType, byte[] bytes) {
        this.field = field;
        this.fileName = fileName;
        this.contentType = contentType;
        this.bytes = bytes;
    }
}
