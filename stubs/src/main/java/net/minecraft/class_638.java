// Stand-in for the game's ClientWorld (class_638): a client view of the server world's blocks and entities.
package net.minecraft;

public class class_638 extends class_1937 {
    public class_638(class_3218 server) { super(true, server); }
}
