/*
 * Plain holder whose fields are set by other code; it parses nothing itself.
 */
package unnamed;

/**
 * One pushed content notice.
 */
public final class PushData {
    public int scId;
    public int softId;
    public int zhuiType;
    public int zhuiId;
    public long newLastId;
    public String newContent;
}
