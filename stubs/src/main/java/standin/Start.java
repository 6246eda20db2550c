// Stand-in for the game and Forge's loader, not their code: loads the mod from its compiled classes
// as the loader does, then plays the client drawing one frame and prints what the mod did.
// Run: mvn -q compile exec:java -Dexec.args="40 watelib:outline_stick watelib:prototype_stick"
package standin;

import com.mojang.blaze3d.vertex.PoseStack;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTextTooltip;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.gui.screens.inventory.tooltip.DefaultTooltipPositioner;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ContainerScreenEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.RenderTooltipEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public final class Start {
    public static final int SCREEN_WIDTH = 320;
    public static final int SCREEN_HEIGHT = 240;
    public static final int MOUSE_X = 100;
    public static final int MOUSE_Y = 100;
    /** The corner of a 176 by 166 container screen, centered, and its first slot. */
    public static final int CONTAINER_X = 72;
    public static final int CONTAINER_Y = 37;
    public static final int SLOT_X = 8;
    public static final int SLOT_Y = 18;
    public static final List<ResourceKey<CreativeModeTab>> TABS = List.of(
            CreativeModeTabs.f_256869_, CreativeModeTabs.f_256968_, ResourceKey.create("minecraft:combat"));

    private static Start loaded;

    public final IEventBus modBus = new EventBus();
    public final IEventBus forgeBus = new EventBus();
    public final Minecraft client = new Minecraft();
    public final Map<ResourceKey<CreativeModeTab>, List<Item>> tabContents = new LinkedHashMap<>();

    private Start() {
        client.f_91074_ = new LocalPlayer();
        client.f_91072_ = new MultiPlayerGameMode(true);
    }

    /** Starts the game with the mod loaded, once a run. */
    public static synchronized Start load() {
        if (loaded == null) {
            loaded = new Start();
            loaded.loadMod();
        }
        return loaded;
    }

    private void loadMod() {
        try {
            List<Class<?>> classes = modClasses();
            for (Class<?> modClass : classes) {
                Mod mod = modClass.getAnnotation(Mod.class);
                if (mod == null) {
                    continue;
                }
                modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(modBus));
                for (Class<?> subscriber : classes) {
                    Mod.EventBusSubscriber on = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
                    // Every subscriber is treated as if on the client, and its modid must equal
                    // the mod's id, while Forge's loader checks the running side and counts a
                    // subscriber with no modid as its own mod's.
                    if (on != null && on.modid().equals(mod.value()) && Arrays.asList(on.value()).contains(Dist.CLIENT)) {
                        (on.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : forgeBus).register(subscriber);
                    }
                }
            }
        } catch (ReflectiveOperationException | IOException | URISyntaxException e) {
            throw new IllegalStateException("The mod could not be loaded", e);
        }
        // Only the item registry gets a RegisterEvent here, while the loader posts one for each
        // registry.
        modBus.post(new RegisterEvent(ForgeRegistries.ITEMS));
        // Only the three tabs in TABS are built, each once, while the game builds the contents of
        // every creative tab.
        for (ResourceKey<CreativeModeTab> tab : TABS) {
            BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
            modBus.post(event);
            tabContents.put(tab, event.getEntries());
        }
    }

    /** Every class in the folder that holds the mod's META-INF/mods.toml. */
    private static List<Class<?>> modClasses() throws IOException, URISyntaxException, ClassNotFoundException {
        Path root = Path.of(Start.class.getResource("/META-INF/mods.toml").toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, Start.class.getClassLoader()));
            }
        }
        return classes;
    }

    /** Sets the world's clock to a game tick. */
    public void tick(long gameTime) {
        client.f_91073_ = new ClientLevel(gameTime);
    }

    public ItemStack stack(String id) {
        return new ItemStack(ForgeRegistries.ITEMS.getValue(id));
    }

    /** The mouse rests on the stack in a screen: its tooltip is its name, then what the item appends. */
    public RenderTooltipEvent.Pre hover(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        lines.add(Component.m_237115_("item." + String.valueOf(ForgeRegistries.ITEMS.getKey(stack.m_41720_())).replace(':', '.')));
        stack.m_41720_().m_7373_(stack, client.f_91073_, lines, TooltipFlag.NORMAL);
        List<ClientTooltipComponent> components = new ArrayList<>();
        lines.forEach(line -> components.add(new ClientTextTooltip(line)));
        // The tooltip is built from plain text lines only and posted to listeners, but nothing
        // draws it afterwards; the screen records only what a listener draws.
        return post(new RenderTooltipEvent.Pre(stack, screen(), MOUSE_X, MOUSE_Y, SCREEN_WIDTH, SCREEN_HEIGHT,
                client.f_91062_, components, DefaultTooltipPositioner.f_262752_));
    }

    /** The player holds the stack, with the highlight timer at the given ticks, and the HUD draws the item's name. */
    public RenderGuiOverlayEvent.Pre holdItemName(ItemStack stack, int highlightTimer) {
        client.f_91074_.mainHandItem = stack;
        client.f_91065_.f_92993_ = highlightTimer;
        return post(new RenderGuiOverlayEvent.Pre(screen(), VanillaGuiOverlay.ITEM_NAME.type()));
    }

    /** The held stack is about to be drawn in the first-person hand. */
    public RenderHandEvent renderHand(ItemStack stack) {
        return post(new RenderHandEvent(stack, new PoseStack()));
    }

    /** A container screen holding the stack in its first slot draws its foreground. */
    public ContainerScreenEvent.Render.Foreground containerForeground(ItemStack stack) {
        AbstractContainerMenu menu = new AbstractContainerMenu() {};
        menu.f_38839_.add(new Slot(stack, SLOT_X, SLOT_Y));
        GuiGraphics graphics = screen();
        graphics.m_280168_().m_252880_(CONTAINER_X, CONTAINER_Y, 0.0F);
        return post(new ContainerScreenEvent.Render.Foreground(new AbstractContainerScreen<>(menu) {}, graphics));
    }

    private static GuiGraphics screen() {
        return new GuiGraphics(SCREEN_WIDTH, SCREEN_HEIGHT);
    }

    private <E extends Event> E post(E event) {
        forgeBus.post(event);
        return event;
    }

    private static String canceled(Event event) {
        return event.isCanceled() ? "canceled by the mod" : "not canceled";
    }

    public static void main(String[] args) {
        Start start = load();
        System.out.println("registered items: " + ForgeRegistries.ITEMS.getKeys());
        start.tabContents.forEach((tab, items) ->
                System.out.println("tab " + tab + ": " + items.stream().map(ForgeRegistries.ITEMS::getKey).toList()));
        start.tick(Long.parseLong(args[0]));
        for (String id : Arrays.copyOfRange(args, 1, args.length)) {
            ItemStack stack = start.stack(id);
            System.out.println("== " + id + " at game tick " + args[0]);
            if (stack.m_41619_()) {
                System.out.println("no such item");
                continue;
            }
            RenderTooltipEvent.Pre tooltip = start.hover(stack);
            System.out.print("tooltip: " + canceled(tooltip) + "\n" + tooltip.getGraphics());
            RenderGuiOverlayEvent.Pre itemName = start.holdItemName(stack, 40);
            System.out.print("item name above the hotbar: " + canceled(itemName) + "\n" + itemName.getGuiGraphics());
            RenderHandEvent hand = start.renderHand(stack);
            System.out.print("hand: " + canceled(hand) + ", pose\n"
                    + hand.getPoseStack().m_85850_().m_252922_().toString(new DecimalFormat(" 0.000;-0.000")));
            ContainerScreenEvent.Render.Foreground container = start.containerForeground(stack);
            System.out.print("container slot: " + canceled(container) + "\n" + container.getGuiGraphics());
        }
    }
}
