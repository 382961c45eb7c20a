/*
 * Draws each cable entity as a thin square prism between the centres of its two end blocks, green
 * when powered and dark orange otherwise, but only while the local player holds the visible cable
 * item or the multimeter in either hand. The render method turns the block centres into offsets
 * from the entity's own position and builds two perpendicular side vectors from the cable axis. It
 * then lists four corners at each end and hands each face to quad, which writes four coloured
 * vertices into one shared buffer. The frustum check always passes, so a cable is not culled when
 * its entity box is off screen.
 */
package fr.belveza.mineelec.entity.render;

import fr.belveza.mineelec.entity.CableEntity;
import fr.belveza.mineelec.item.ModItems;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4604;
import net.minecraft.class_5617;
import net.minecraft.class_897;

import org.joml.Matrix4f;

/**
 * Renderer 3D procédural. Ne dessine rien si ni le câble visible,
 * ni le multimètre ne sont en main.
 */
public class CableEntityRenderer extends class_897<CableEntity> {

    // Rayon du câble (en blocs)
    private static final float R = 0.04f;

    public CableEntityRenderer(class_5617.class_5618 ctx) {
        super(ctx);
    }

    @Override
    public void method_3936(CableEntity entity, float yaw, float tickDelta,
                       class_4587 matrices, class_4597 vcp, int light) {

        // Se retire du pipeline si ni le câble visible, ni le multimètre ne sont en main
        class_1657 player = class_310.method_1551().field_1724;
        // When there is no local player the held-item check is skipped entirely and the cable is
        // still drawn.
        if (player != null) {
            class_1799 main = player.method_6047();
            class_1799 off  = player.method_6079();
            boolean holding =
                    main.method_31574(ModItems.VISIBLE_CABLE) || main.method_31574(ModItems.MULTIMETER) ||
                            off .method_31574(ModItems.VISIBLE_CABLE) || off .method_31574(ModItems.MULTIMETER);
            if (!holding) return;
        }

        // Vertices are written relative to the entity position, where the incoming matrix already
        // places the origin, so both block centres are turned into offsets from mid. Example: ends
        // at blocks (0,64,0) and (4,64,0) with the entity at (2.5,64.5,0.5) give a = (-2,0,0) and
        // b = (2,0,0).
        class_243 mid   = entity.method_19538();
        class_243 fromV = class_243.method_24953(entity.getFrom());
        class_243 toV   = class_243.method_24953(entity.getTo());

        float ax = (float)(fromV.field_1352 - mid.field_1352), ay = (float)(fromV.field_1351 - mid.field_1351), az = (float)(fromV.field_1350 - mid.field_1350);
        float bx = (float)(toV.field_1352   - mid.field_1352), by = (float)(toV.field_1351   - mid.field_1351), bz = (float)(toV.field_1350   - mid.field_1350);

        float dx = bx-ax, dy = by-ay, dz = bz-az;
        float len = class_3532.method_15355(dx*dx + dy*dy + dz*dz);
        // Guards the normalisation below: with both ends at nearly the same point the axis would
        // be divided by a near-zero length, so nothing is drawn.
        if (len < 0.001f) return;

        // Unit direction from end A to end B; in the example len is 4 and the axis is (1,0,0).
        class_243 axis = new class_243(dx/len, dy/len, dz/len);

        // 2 vecteurs perpendiculaires
        class_243 ref = Math.abs(axis.field_1351) < 0.99 ? new class_243(0,1,0) : new class_243(1,0,0);
        // The reference vector must not be parallel to the axis or the cross product would vanish,
        // so a nearly vertical cable (absolute y of 0.99 or more) uses the x axis instead of up.
        // In the example, axis cross up gives s1 = (0,0,0.04), and axis cross s1 gives s2 =
        // (0,-0.04,0), both of length R and perpendicular to each other and to the axis.
        class_243 s1  = axis.method_1036(ref).method_1029().method_1021(R);
        class_243 s2  = axis.method_1036(s1).method_1029().method_1021(R);

        // The corner arrays below run round the square: neighbouring entries differ in the sign of
        // just one side vector, so corner i and corner i+1 (wrapping 3 to 0) always share an edge
        // of the section.
        float s1x=(float)s1.field_1352, s1y=(float)s1.field_1351, s1z=(float)s1.field_1350;
        float s2x=(float)s2.field_1352, s2y=(float)s2.field_1351, s2z=(float)s2.field_1350;

        //  Coins du prisme (4 coins par extrémité)
        //  Extrémité A (from)
        float[][] cA = {
                { ax+s1x+s2x, ay+s1y+s2y, az+s1z+s2z },
                { ax+s1x-s2x, ay+s1y-s2y, az+s1z-s2z },
                { ax-s1x-s2x, ay-s1y-s2y, az-s1z-s2z },
                { ax-s1x+s2x, ay-s1y+s2y, az-s1z+s2z },
        };
        //  Extrémité B (to)
        float[][] cB = {
                { bx+s1x+s2x, by+s1y+s2y, bz+s1z+s2z },
                { bx+s1x-s2x, by+s1y-s2y, bz+s1z-s2z },
                { bx-s1x-s2x, by-s1y-s2y, bz-s1z-s2z },
                { bx-s1x+s2x, by-s1y+s2y, bz-s1z+s2z },
        };

        // ── Couleur selon état ────────────────────────────────────────
        float r, g, b, a;
        // Colour depends only on the powered flag; both choices are fully opaque.
        if (entity.isPowered()) {
            r=0.05f; g=0.85f; b=0.05f; a=1.0f;
        } else {
            r=0.55f; g=0.15f; b=0.00f; a=1.0f;
        }

        // The push here and the pop at the end leave the matrix stack as it was received; mat is
        // the current entry's position matrix and transforms every vertex written below.
        matrices.method_22903();
        Matrix4f mat = matrices.method_23760().method_23761();
        class_4588 buf = vcp.getBuffer(class_1921.method_49047());

        // ── Faces latérales (4 faces) ─────────────────────────────────
        for (int i = 0; i < 4; i++) {
            // j wraps 3 back to 0 so the fourth side joins corner 3 with corner 0; each side is
            // emitted as A[i], A[j], B[j], B[i] around its rectangle. The two end caps after the
            // loop list end A's corners as 0,3,2,1 and end B's as 0,1,2,3, opposite orders because
            // the caps face opposite ways.
            int j = (i + 1) % 4;
            quad(buf, mat,
                    cA[i][0],cA[i][1],cA[i][2],  cA[j][0],cA[j][1],cA[j][2],
                    cB[j][0],cB[j][1],cB[j][2],  cB[i][0],cB[i][1],cB[i][2],
                    r,g,b,a, light);
        }
        // Face avant
        quad(buf, mat, cA[0][0],cA[0][1],cA[0][2], cA[3][0],cA[3][1],cA[3][2],
                cA[2][0],cA[2][1],cA[2][2], cA[1][0],cA[1][1],cA[1][2], r,g,b,a,light);
        // Face arrière
        quad(buf, mat, cB[0][0],cB[0][1],cB[0][2], cB[1][0],cB[1][1],cB[1][2],
                cB[2][0],cB[2][1],cB[2][2], cB[3][0],cB[3][1],cB[3][2], r,g,b,a,light);

        matrices.method_22909();
    }

    /**
     * Emits the four corners in the order given, each transformed by mat and given the same RGBA;
     * callers pass corners around the outline, never diagonally, since the order fixes the quad's
     * shape and winding.
     */
    private void quad(class_4588 buf, Matrix4f mat,
                      float x1,float y1,float z1, float x2,float y2,float z2,
                      float x3,float y3,float z3, float x4,float y4,float z4,
                      float r,float g,float b,float a, int light) {
        buf.method_22918(mat,x1,y1,z1).method_22915(r,g,b,a).method_1344();
        buf.method_22918(mat,x2,y2,z2).method_22915(r,g,b,a).method_1344();
        buf.method_22918(mat,x3,y3,z3).method_22915(r,g,b,a).method_1344();
        buf.method_22918(mat,x4,y4,z4).method_22915(r,g,b,a).method_1344();
    }

    @Override
    public class_2960 method_3931(CableEntity e) {
        return new class_2960("mineelec", "textures/entity/cable.png");
    }

    /** Toujours rendre même hors du frustum. */
    @Override
    public boolean method_3933(CableEntity e, class_4604 f,
                                double x, double y, double z) { return true; }
}
