/*
 * Stand-in for the Bukkit server API: an online player. Every permission is an operator's. Each
 * change is printed on standard output as "[name] ...".
 */
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

	private final boolean op;
	private GameMode gameMode = GameMode.SURVIVAL;
	private double health = 20;
	private Location location;

	public Player(String name, boolean op, Location location){
		super(name);
		this.op = op;
		this.location = location;
	}

	public boolean hasPermission(String permission){
		return op;
	}

	public GameMode getGameMode(){
		return gameMode;
	}

	public void setGameMode(GameMode gameMode){
		this.gameMode = gameMode;
		sendMessage("game mode " + gameMode);
	}

	public double getHealth(){
		return health;
	}

	/**
	 * Any value is kept here, while Bukkit throws IllegalArgumentException for health below 0 or
	 * above the maximum.
	 */
	public void setHealth(double health){
		this.health = health;
		sendMessage("health " + health);
	}

	public double getMaxHealth(){
		return 20;
	}

	public Location getLocation(){
		return location;
	}

	public void teleport(Location location){
		this.location = location;
		sendMessage("at " + location.getWorld().getName() + " " + location.getX() + ", " + location.getY() + ", " + location.getZ()
				+ " yaw " + location.getYaw() + " pitch " + location.getPitch());
	}
}
