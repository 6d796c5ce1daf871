/*
 * Exposes playback facts from a PlayController as the string fields of PlayStatsSource, reading
 * the controller's fields directly on each call, so every value reflects its state at that moment.
 * Missing data comes back as null, numbers are turned into decimal strings, and the lc_key entry
 * is both read and written through the controller's configStore.
 */
package com.braroto.sdk.play.control;

import android.text.TextUtils;

import com.braroto.sdk.bi.PlayStatsSource;

final class PlayStatsProvider implements PlayStatsSource{
	
	final PlayController playController;

	PlayStatsProvider(PlayController playController){
		this.playController = playController;
	}

	@Override
	public String getResolvedUrl() {
		return playController.resolvedUrl;
	}

	@Override
	public String getReportExtra() {
		return null;
	}

	@Override
	public String getApFlag() {
		// Gives "1" or "0" from config.isAp(), or null while no config is set.
		return playController.config != null ? (playController.config.isAp()?"1":"0") : null;
	}

	@Override
	public String getLoadMode() {
		// Only loadMode 0 and 1 produce a value; -1 and any other number report null.
		return playController.loadMode == -1 ? null : (playController.loadMode == 0 ? "0" : (playController.loadMode == 1 ? "1" : null));
	}

	@Override
	public String getFlagValue() {
		return "0";
	}

	@Override
	public String getRatioValue() {
		return "100";
	}

	@Override
	public String getStreamType() {
		return playController.streamType == -1 ? null : String.valueOf(playController.streamType);
	}

	@Override
	public String getUserId() {
		// Live playback (non-empty liveId) reports customerId; otherwise the config's userUnique,
		// or null without a config.
		return !TextUtils.isEmpty(playController.liveId)?playController.customerId : (playController.config!=null?playController.config.getUserUnique():null);
	}

	@Override
	public String getUserExtra() {
		return null;
	}

	@Override
	public String getLcKey() {
		// Reads the same key that saveLcKey writes.
		return playController.configStore.getString("lc_key");
	}

	@Override
	public String getPlayState() {
		return String.valueOf(playController.playState);
	}

	@Override
	public String getPlayStartTime() {
		return String.valueOf(playController.playStartTime);
	}

	@Override
	public String getDefinition() {
		return playController.definition;
	}

	@Override
	public String getCurrentStreamId() {
		return playController.getCurrentStreamId();
	}

	@Override
	public String getActivityId() {
		return playController.mAcitvityId;
	}

	@Override
	public String getCustomerId() {
		return ((!TextUtils.isEmpty(playController.customerId)) ? playController.customerId : null);
	}

	@Override
	public void saveLcKey(String key) {
		playController.configStore.putString("lc_key", key);
	}

	@Override
	public long getPlayPosition() {
		// live streams report wall-clock seconds instead of the player position
		return (playController.player != null ? (TextUtils.isEmpty(playController.liveId) ? (long) playController.player.playerGetCurrentPosition() : System.currentTimeMillis() / 1000) : 0);
	}

	@Override
	public String getDuration() {
		if(playController.player!=null){
			long totalDuration = playController.player.playerGetTotalDuration();
			// The reported duration is capped: a total of 7200 reports "6000" and 4500 reports
			// "4500"; without a player the result is null.
			if(totalDuration>6000){
				return "6000";
			}
			return totalDuration+"";
		}
		return null;
	}

}
