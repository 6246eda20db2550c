// Stand-in for Forge 47's ForgeRegistry, not Forge's code: entries by id ("namespace:path"), in order.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class ForgeRegistry<V> {
    private final Map<String, V> entries = new LinkedHashMap<>();

    public void register(String id, V value) {
        entries.put(id, value);
    }

    public V getValue(String id) {
        return entries.get(id);
    }

    public String getKey(V value) {
        return entries.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }

    public Set<String> getKeys() {
        return entries.keySet();
    }
}
