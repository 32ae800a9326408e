/*
 * Sends a pull-to-refresh to the handler chosen by kind, passing on the owner and binding this
 * callback was built with.
 */
package callback;

import com.ralverel.assistant.databinding.FragmentWallBinding;
import com.ralverel.assistant.fragment.StickerFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Pull-to-refresh of a fragment's list: kind 5 is StickerFragment's first page of its word.
 */
public final class RefreshCallback implements OnRefreshListener {
    public final int kind;
    public final Object owner;
    public final Object binding;

    public RefreshCallback(int kind, Object owner, Object binding) {
        this.kind = kind;
        this.owner = owner;
        this.binding = binding;
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        // Only kind 5 is handled; any other kind does nothing.
        switch (kind) {
            case 5:
                // For kind 5, owner must be a StickerFragment and binding a FragmentWallBinding,
                // or the casts throw ClassCastException.
                StickerFragment.refreshStickers((StickerFragment) owner, (FragmentWallBinding) binding, (SmartRefreshLayout) layout);
                break;
        }
    }
}
