/*
 * Bundles a VOD player, its view, play URL, position and a preparing flag in public mutable
 * fields. Destroy, pause and resume calls are forwarded to whichever of the player and view are
 * non-null.
 */
package com.android.theme.xiu.model.entity;

import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 视频播放器实例
 */
public class PlayerInfo {
  public TXVodPlayer txVodPlayer;
  public String playURL;
  public boolean isPreparingPlay;  //是否正在准备播放
  public int position;
  public TXCloudVideoView playerView;

  public PlayerInfo() {
  }

  /**
   * Stops playback before destroying the view, and swallows anything thrown, printing the stack
   * trace.
   */
  public void destory() {
    try {
      if (txVodPlayer != null) {
        txVodPlayer.stopPlay(true);
      }
      if (playerView != null) {
        playerView.onDestroy();
      }
    } catch (Throwable throwable) {
      throwable.printStackTrace();
    }
  }

  public void pause() {
    try {
      if (playerView != null) {
        playerView.onPause();
      }
      if (txVodPlayer != null) {
        txVodPlayer.pause();
      }
    }catch (Exception e){
      e.printStackTrace();
    }

  }

  /**
   * Unlike destory and pause, nothing here is caught, so an exception reaches the caller.
   */
  public void resume() {
    if (playerView != null) {
      playerView.onResume();
    }
    if (txVodPlayer != null) {
      txVodPlayer.resume();
    }
  }

  public PlayerInfo(TXVodPlayer txVodPlayer, String playURL, int position) {
    this.txVodPlayer = txVodPlayer;
    this.playURL = playURL;
    this.position = position;
  }
}
