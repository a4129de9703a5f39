// Stand-in for owo-lib's @Modmenu: the mod whose Mod Menu entry opens the config screen.
package io.wispforest.owo.config.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Modmenu {
    String modId();
}
