// Stand-in for the Bukkit API (see README): a player being kicked, with the leave message shown.
package org.bukkit.event.player;

public class PlayerKickEvent {
	private final String reason;
	private String leaveMessage;

	public PlayerKickEvent(String reason, String leaveMessage) {
		this.reason = reason;
		this.leaveMessage = leaveMessage;
	}

	public String getReason() {
		return reason;
	}

	public String getLeaveMessage() {
		return leaveMessage;
	}

	public void setLeaveMessage(String leaveMessage) {
		this.leaveMessage = leaveMessage;
	}
}
