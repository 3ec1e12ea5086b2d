/*
 * Sets up the mod's single item, the stick, through a deferred item register, and adds it to one
 * creative tab when that tab's contents are built. The constructor must attach the register to the
 * mod event bus, because entries are only created once it is attached.
 */
package com.minefen.mod;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod(MineFenMod.MODID)
public class MineFenMod {

    /**
     * This value is the item registry namespace and the modid in MineFenEvents' annotation,
     * so both must change together.
     */
    public static final String MODID = "minefen";

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);

    /**
     * The supplier runs at registration time, so the RegistryObject resolves to the item only
     * after that.
     */
    public static final RegistryObject<Item> STICK_OF_TRUTH = ITEMS.register("stick_of_truth", () ->
            new MineFenItem(
                    MineFenTier.INSTANCE,
                    0,          // attackDamageModifier
                    -2.4f,      // attackSpeedModifier
                    new Item.Properties()
            )
    );

    public MineFenMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Without this attachment STICK_OF_TRUTH never resolves.
        ITEMS.register(modEventBus);
        modEventBus.addListener(this::addToCreativeTab);
    }

    private void addToCreativeTab(BuildCreativeModeTabContentsEvent event) {
        // The tab key is compared by identity, so every other tab is skipped.
        if (event.getTabKey() == CreativeModeTabs.f_256797_) {
            event.accept(STICK_OF_TRUTH);
        }
    }
}
