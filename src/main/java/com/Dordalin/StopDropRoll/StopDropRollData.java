/*
 * Holds one player's spin state between runs of the repeating task: a count of consecutive
 * qualifying runs, a flag telling the task to clear fire, and the previous yaw and location used
 * to detect turning in place.
 */
package com.Dordalin.StopDropRoll;

import org.bukkit.Location;

public class StopDropRollData {
	private int time=0;
	private boolean disablefire=false;
	private float previousyaw=0;
	/**
	 * Null until the task stores it at the end of a run.
	 */
	private Location previouslocation;
	
	public StopDropRollData(float yaw) {
		this.previousyaw=yaw;
	}
	
	public int getTimeRolling() {
		return time;
	}
	public void setTimeRolling(int timerolling) {
		this.time=timerolling;
	}
	public void addTime() {
		time++;
	}
	public boolean getDisableFire() {
		return disablefire;
	}
	
	public void setDisableFire(boolean disablefire) {
		this.disablefire=disablefire;
	}
	public void setPreviousYaw(float yaw) {
		this.previousyaw=yaw;
	}
	public float getPreviousYaw() {
		return previousyaw;
	}
	public void setPreviousLocation(Location l) {
		this.previouslocation=l;
	}
	public Location getPreviousLocation() {
		return this.previouslocation;
	}

}
