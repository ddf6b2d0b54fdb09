// Stand-in for Forge's server-stopped event.
package net.minecraftforge.event.server;

public class ServerStoppedEvent {
}
