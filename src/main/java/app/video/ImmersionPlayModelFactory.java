package app.video;

import com.android.theme.xiu.app.play.ImmersionPlayModel;

import lf.h_2;

import si.b_2;

import ti.a_2;

/**
 * Each get() builds a new ImmersionPlayModel from whatever its argument's get() returns at that
 * moment.
 */
public final class ImmersionPlayModelFactory implements b_2<ImmersionPlayModel> {
  private final a_2<h_2> provider;

  public ImmersionPlayModelFactory(a_2<h_2> provider) {
    this.provider = provider;
  }

  @Override
  public ImmersionPlayModel get() {
    return newInstance(provider);
  }

  public static ImmersionPlayModelFactory create(a_2<h_2> provider) {
    return new ImmersionPlayModelFactory(provider);
  }

  public static ImmersionPlayModel newInstance(a_2<h_2> provider) {
    return new ImmersionPlayModel(provider.get());
  }
}
