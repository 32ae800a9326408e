package app.callbacks;

import android.content.Context;
import android.widget.Toast;

import app.util.AppUtils;
import app.util.StoragePaths;

import codec.AsyncCodec;
import dispatch.MessageTarget;
import http.RequestBuilder;
import mediautil.Checks;
import mediautil.Platform;
import net.UrlParser;
import source.MediaPeriodId;

import com.ralverel.assistant.activity.ShortVideoTestActivity;
import com.ralverel.assistant.activity.ShortVideoTestActivity$2;
import com.ralverel.assistant.activity.ShortVideoResultCallback;

import java.util.Arrays;
import java.util.List;

/**
 * A Runnable whose work is chosen by kind; target and extra must have the types that kind casts
 * them to.
 */
public final class DispatchTask
        implements Runnable {

        // Selects which of the tasks below this instance runs.
        public final int kind;
        public final Object target;
        public final Object extra;

        public DispatchTask(int kind, Object target, Object extra) {
                this.kind = kind;
                this.target = target;
                this.extra = extra;
        }

        @Override
        public final void run() {
                switch (this.kind) {
                        case 0: {
                                PlayerImpl player = (PlayerImpl) this.target;
                                PlayerInternal.PlaybackInfoUpdate update = (PlayerInternal.PlaybackInfoUpdate) this.extra;
                                // Acks are subtracted first; the new playback info is applied only
                                // once every outstanding operation has been acknowledged.
                                int pendingAcks = player.pendingOperationAcks -= update.operationAcks;
                                boolean positionDiscontinuity = update.positionDiscontinuity;
                                boolean reportDiscontinuity = true;
                                // Discontinuity and play-when-ready reasons are kept across
                                // updates, so a reason from an earlier partial ack is not lost.
                                if (positionDiscontinuity) {
                                        player.pendingDiscontinuityReason = update.discontinuityReason;
                                        player.pendingDiscontinuity = true;
                                }
                                if (update.hasPlayWhenReadyChangeReason) {
                                        player.pendingPlayWhenReadyChangeReason = update.playWhenReadyChangeReason;
                                }
                                if (pendingAcks == 0) {
                                        Timeline newTimeline = update.playbackInfo.timeline;
                                        // A switch to an empty timeline clears the masked seek
                                        // position, since no window remains for it to refer to.
                                        if (!player.playbackInfo.timeline.isEmpty() && newTimeline.isEmpty()) {
                                                player.maskingWindowIndex = -1;
                                                player.maskingWindowPositionMs = 0L;
                                        }
                                        if (!newTimeline.isEmpty()) {
                                                List timelines = Arrays.asList(((PlaylistTimeline) newTimeline).timelines);
                                                // Each child timeline pairs with a holder by index,
                                                // so the counts must match.
                                                Checks.checkState(timelines.size() == player.mediaSourceHolders.size());
                                                for (int i = 0; i < timelines.size(); i++) {
                                                        ((PlayerImpl.MediaSourceHolderSnapshot) player.mediaSourceHolders.get(i)).timeline = (Timeline) timelines.get(i);
                                                }
                                        }
                                        boolean pendingDiscontinuity = player.pendingDiscontinuity;
                                        // -9223372036854775807L stands for an unset position.
                                        long discontinuityPositionUs = -9223372036854775807L;
                                        if (pendingDiscontinuity) {
                                                // Same period and a start equal to the current
                                                // position means playback did not actually jump, so
                                                // nothing is reported.
                                                if (update.playbackInfo.periodId.equals(player.playbackInfo.periodId)
                                                                && update.playbackInfo.startPositionUs == player.playbackInfo.positionUs) {
                                                        reportDiscontinuity = false;
                                                }
                                                if (reportDiscontinuity) {
                                                        if (!newTimeline.isEmpty() && !update.playbackInfo.periodId.isAd()) {
                                                                PlaybackInfo playbackInfo = update.playbackInfo;
                                                                MediaPeriodId periodId = playbackInfo.periodId;
                                                                long startPositionUs = playbackInfo.startPositionUs;
                                                                Object periodUid = periodId.periodUid;
                                                                Timeline.Period period = player.period;
                                                                newTimeline.getPeriodByUid(periodUid, period);
                                                                // The period start is turned into a window position;
                                                                // for example a start of 2,000,000 in a period
                                                                // offset by 500,000 gives 2,500,000.
                                                                discontinuityPositionUs = startPositionUs + period.positionInWindowUs;
                                                        } else {
                                                                // Ads and empty timelines keep the period start as
                                                                // it is.
                                                                discontinuityPositionUs = update.playbackInfo.startPositionUs;
                                                        }
                                                }
                                        } else {
                                                reportDiscontinuity = false;
                                        }
                                        // Cleared before the update so a re-entrant update cannot
                                        // report it twice.
                                        player.pendingDiscontinuity = false;
                                        player.updatePlaybackInfo(update.playbackInfo, 1, player.pendingPlayWhenReadyChangeReason, false, reportDiscontinuity, player.pendingDiscontinuityReason, discontinuityPositionUs, -1);
                                }
                                break;
                        }
                        case 1: {
                                AsyncCodec.Callback callback = (AsyncCodec.Callback) this.target;
                                Exception e = (Exception) this.extra;
                                // Read but unused.
                                int sdkInt = Platform.SDK_INT;
                                callback.listener.onError(e);
                                break;
                        }
                        case 2: {
                                MessageTarget.Message message = (MessageTarget.Message) this.target;
                                ((MessageTarget) this.extra).handleMessage(message.what, message.payload);
                                break;
                        }
                        case 3: {
                                ShortVideoTestActivity.parseVideo((ShortVideoTestActivity) this.target, (String) this.extra);
                                break;
                        }
                        case 4: {
                                ShortVideoTestActivity$2 callback = (ShortVideoTestActivity$2) this.target;
                                String content = (String) this.extra;
                                RequestBuilder builder = new RequestBuilder();
                                // Backslashes are stripped so an escaped URL parses; content is
                                // expected to start after the "http" scheme prefix.
                                builder.url = UrlParser.parse("http" + content.replace("\\", ""));
                                builder.build().enqueue(new ShortVideoResultCallback(callback, content));
                                break;
                        }
                        default: {
                                // The storage root is removed from the shown path, so the toast
                                // displays a path relative to it.
                                Toast.makeText((Context) this.target, "已保存到：" + AppUtils.replace((String) this.extra, StoragePaths.getRoot(), ""), 0).show();
                        }
                }
        }
}
