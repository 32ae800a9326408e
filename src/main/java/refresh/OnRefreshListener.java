package refresh;

/**
 * The pull-to-refresh callback under the name the wallpaper pieces use.
 */
public interface OnRefreshListener extends app.refresh.RefreshListener {
}
