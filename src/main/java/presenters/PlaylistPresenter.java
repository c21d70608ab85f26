package presenters;

/** The playlist screen's presenter; the screen names its type only and calls none of it. */
public class PlaylistPresenter {
}
