package ab.preferences;

/**
 * Stand-in for the maker's own preferences library: read access to a SharedPreferences file.
 */
public interface ISharedPreferences {

    boolean getBoolean(String key, boolean defaultValue);
}
