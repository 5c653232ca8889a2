package unnamed;

/**
 * The display settings a list hands to its BaseCommentAdapter; the lists so far use the defaults.
 */
public class AdapterConfig {
}
