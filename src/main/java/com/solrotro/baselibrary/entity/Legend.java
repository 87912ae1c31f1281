/*
 * Pairs a display name with a color. create returns an Entity, whose getColor(label) falls back to
 * ColorsCompt.getColor(label) when the stored color is 0.
 */
package com.solrotro.baselibrary.entity;

import com.solrotro.baselibrary.compat.ColorsCompt;

public interface Legend {
    String getName();
    int getColor();
    int getColor(int label);

    static Legend create(int color, String name) {
        return new Entity(color, name);
    }
    class Entity implements Legend {

        private int color;
        private String name;
        Entity(int color, String name) {
            this.color = color;
            this.name = name;
        }

        @Override
        public int getColor() {
            return color;
        }

        @Override
        public int getColor(int label) {
            // A stored color of 0 triggers the fallback, so create(0, "x").getColor(3) returns
            // ColorsCompt.getColor(3).
            return color != 0 ? color : ColorsCompt.getColor(label);
        }

        @Override
        public String getName() {
            return name;
        }

    }
}
