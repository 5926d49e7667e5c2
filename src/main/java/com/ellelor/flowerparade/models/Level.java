/*
 * Describes one level and picks successive flower file ids for it, keeping a short history of
 * recent picks so they are avoided.
 */
package com.ellelor.flowerparade.models;

import com.ellelor.flowerparade.GameAssets;

import java.util.ArrayList;

public class Level {
    public String id = "";
    public ArrayList<String> flower_types = new ArrayList<>();
    public int depth = 1;
    /**
     * how many flowers can appear before the same re-appears
     */
    public int variety = 1;
    private ArrayList<String> lastIds = new ArrayList<>();


    /**
     * Picks a random type, then a random file from it, retrying up to 50 times while the id is in
     * the history; after 50 misses a repeat is returned without being added again. With variety 1,
     * the history is cut back to one id before each pick, so only the previous id is avoided. An
     * empty flower_types makes nextInt throw.
     */
    public String getNextFlowerId(GameAssets assets) {
        int tries = 0;
        if (lastIds.size() > variety) {
            lastIds.remove(0);
        }
        String id =  assets.pickRandomFile(
                flower_types.get(assets.random.nextInt(flower_types.size())));
        while (tries < 50 && lastIds.contains(id)) {
            id = assets.pickRandomFile(
                    flower_types.get(assets.random.nextInt(flower_types.size())));
            tries++;
        }
        if (!lastIds.contains(id)) {
            lastIds.add(id);
        }

        return id ;
    }


}
