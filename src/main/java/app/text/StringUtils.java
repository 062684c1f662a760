package app.text;

/**
 * The same helpers as util.StringUtils, reached under this name.
 */
public abstract class StringUtils extends util.StringUtils {
}
