// Stand-in for the game's BlockHitResult (class_3965): the point hit and the block it lies in.
package net.minecraft;

public record class_3965(class_243 pos, class_2338 blockPos) {}
