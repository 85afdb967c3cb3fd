/*
 * Receiver interface for the records the player collects, with one callback per record type.
 * Implementers must provide every callback except onCatchUp.
 */
package app.permission;

import com.zalsaro.network.bean.player.Buffers;
import com.zalsaro.network.bean.player.CatchUpRecord;
import com.zalsaro.network.bean.player.EpgRecord;
import com.zalsaro.network.bean.player.PlayerError;
import com.zalsaro.network.bean.player.PlayerRecord;
import com.zalsaro.network.bean.player.PlayerStatus;
import com.zalsaro.network.bean.player.Quality;
import com.zalsaro.network.bean.player.TimeShiftRecord;

/**
 * The QoS and play records the player collects, handed to the screen that posts or stores them.
 */
public interface PlayerCollectionCallback {

    void onBuffer(Buffers buffers);

    void onTimeShift(TimeShiftRecord timeShiftRecord);

    void onEpg(EpgRecord epgRecord);

    /**
     * Empty by default, so a receiver that ignores catch-up records need not override it.
     */
    default void onCatchUp(CatchUpRecord catchUpRecord) {
    }

    void onError(PlayerError playerError);

    void onPlayRecord(PlayerRecord playerRecord);

    void onPlayStatus(PlayerStatus playerStatus);

    void onQuality(Quality quality);
}
