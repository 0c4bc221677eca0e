// Stand-in for Minecraft 1.20.1's Direction: the six block faces with their steps.
package net.minecraft.core;

import java.util.Arrays;
import java.util.function.Predicate;

import net.minecraft.util.StringRepresentable;

public enum Direction implements StringRepresentable {
    DOWN("down", 1, -1, 0, -1, 0),
    UP("up", 0, -1, 0, 1, 0),
    NORTH("north", 3, 2, 0, 0, -1),
    SOUTH("south", 2, 0, 0, 0, 1),
    WEST("west", 5, 1, -1, 0, 0),
    EAST("east", 4, 3, 1, 0, 0);

    private static final Direction[] BY_2D = {SOUTH, WEST, NORTH, EAST};
    private final String name;
    private final int opposite, data2d, stepX, stepY, stepZ;

    Direction(String name, int opposite, int data2d, int stepX, int stepY, int stepZ) {
        this.name = name;
        this.opposite = opposite;
        this.data2d = data2d;
        this.stepX = stepX;
        this.stepY = stepY;
        this.stepZ = stepZ;
    }

    public Direction m_122424_() { return values()[opposite]; }
    public int m_122429_() { return stepX; }
    public int m_122430_() { return stepY; }
    public int m_122431_() { return stepZ; }

    public static Direction m_122364_(double yRot) {
        return BY_2D[(int) Math.floor(yRot / 90.0 + 0.5) & 3];
    }

    public float m_122435_() {
        return (data2d & 3) * 90;
    }

    @Override
    public String toString() { return name; }

    public enum Plane implements Predicate<Direction> {
        /**
         * Only HORIZONTAL exists in this stub; Minecraft's Plane also has VERTICAL, holding UP and
         * DOWN.
         */
        HORIZONTAL(NORTH, EAST, SOUTH, WEST);

        private final Direction[] faces;

        Plane(Direction... faces) {
            this.faces = faces;
        }

        @Override
        public boolean test(Direction d) {
            return d != null && Arrays.asList(faces).contains(d);
        }
    }
}
