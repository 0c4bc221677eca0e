// Stand-in for Minecraft 1.20.1's Shapes: builds VoxelShapes and tests how two combine, cell by cell as the real discrete shapes do.
package net.minecraft.world.phys.shapes;

import java.util.List;
import java.util.TreeSet;
import java.util.function.ToDoubleFunction;

import net.minecraft.world.phys.AABB;

public final class Shapes {
    private static final VoxelShape EMPTY = new VoxelShape(List.of());
    private static final VoxelShape BLOCK = new VoxelShape(List.of(new AABB(0, 0, 0, 1, 1, 1)));

    public static VoxelShape m_83040_() {
        return EMPTY;
    }

    public static VoxelShape m_83144_() {
        return BLOCK;
    }

    public static VoxelShape m_83048_(double x1, double y1, double z1, double x2, double y2, double z2) {
        if (x1 > x2 || y1 > y2 || z1 > z2) throw new IllegalArgumentException("The min values need to be smaller or equal to the max values");
        if (x2 - x1 < 1.0E-7 || y2 - y1 < 1.0E-7 || z2 - z1 < 1.0E-7) return EMPTY;
        return new VoxelShape(List.of(new AABB(x1, y1, z1, x2, y2, z2)));
    }

    public static boolean m_83157_(VoxelShape a, VoxelShape b, BooleanOp op) {
        if (op.apply(false, false)) throw new IllegalArgumentException();
        double[] xs = edges(a, b, bb -> bb.f_82288_, bb -> bb.f_82291_);
        double[] ys = edges(a, b, bb -> bb.f_82289_, bb -> bb.f_82292_);
        double[] zs = edges(a, b, bb -> bb.f_82290_, bb -> bb.f_82293_);
        for (int i = 0; i + 1 < xs.length; i++) {
            for (int j = 0; j + 1 < ys.length; j++) {
                for (int k = 0; k + 1 < zs.length; k++) {
                    double cx = (xs[i] + xs[i + 1]) / 2, cy = (ys[j] + ys[j + 1]) / 2, cz = (zs[k] + zs[k + 1]) / 2;
                    if (op.apply(a.contains(cx, cy, cz), b.contains(cx, cy, cz))) return true;
                }
            }
        }
        return false;
    }

    private static double[] edges(VoxelShape a, VoxelShape b, ToDoubleFunction<AABB> min, ToDoubleFunction<AABB> max) {
        TreeSet<Double> set = new TreeSet<>();
        for (VoxelShape s : List.of(a, b)) {
            for (AABB box : s.boxes) {
                set.add(min.applyAsDouble(box));
                set.add(max.applyAsDouble(box));
            }
        }
        return set.stream().mapToDouble(Double::doubleValue).toArray();
    }
}
