package app.settings;

/**
 * Marker interface of the input method service; nothing calls through it.
 */
public interface ImeCallback {
}
