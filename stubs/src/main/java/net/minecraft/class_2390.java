// Stand-in for the game's DustParticleEffect (class_2390): a colour and a scale.
package net.minecraft;

import org.joml.Vector3f;

public record class_2390(Vector3f color, float scale) {}
