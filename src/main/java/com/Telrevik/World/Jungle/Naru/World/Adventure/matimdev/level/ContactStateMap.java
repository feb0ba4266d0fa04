package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.level;

/**
 * Switch map for LevelScene.getState: values[getState(..) - 1] gives the case, 1 for the player on
 * the left, 2 on the right and 3 level with the entity.
 */
final class ContactStateMap {
    static final int[] values = {1, 2, 3};

    private ContactStateMap() {
    }
}
