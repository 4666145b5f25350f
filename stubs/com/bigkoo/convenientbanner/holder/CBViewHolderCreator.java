// Stand-in for ConvenientBanner's CBViewHolderCreator (com.bigkoo:convenientbanner), not served by any registry.
package com.bigkoo.convenientbanner.holder;

/**
 * Makes a new {@link Holder} for each banner page.
 */
public interface CBViewHolderCreator<H> {
    H createHolder();
}
