/*
 * Shares one atomic flag, which the tests expect to be set while Impossible is selected.
 */
package org.SybeRen.minecraftimpossible;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImpossibleMode {
    public static final AtomicBoolean PENDING_IMPOSSIBLE = new AtomicBoolean();
}
