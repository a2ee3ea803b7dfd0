package app.hotlist;

import com.android.theme.xiu.app.hotrank.HotRankModel;

import lf.h_2;

import si.b_2;

import ti.a_2;

/**
 * Every get builds a new model from the service the provider returns at that moment.
 */
public final class HotRankModelFactory implements b_2<HotRankModel> {
    private final a_2<h_2> serviceProvider;

    public HotRankModelFactory(a_2<h_2> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static HotRankModelFactory create(a_2<h_2> serviceProvider) {
        return new HotRankModelFactory(serviceProvider);
    }

    public static HotRankModel newInstance(a_2<h_2> serviceProvider) {
        return new HotRankModel(serviceProvider.get());
    }

    @Override
    public HotRankModel get() {
        return newInstance(serviceProvider);
    }
}
