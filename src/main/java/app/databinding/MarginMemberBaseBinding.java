package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of MemberMarginBinding (layout activity_margin_member).
 */
public abstract class MarginMemberBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView s;
  @NonNull
  public final TextView t;
  @NonNull
  public final TextView u;
  @NonNull
  public final TextView v;
  @NonNull
  public final TextView w;
  @NonNull
  public final TextView x;
  @NonNull
  public final TextView y;
  @NonNull
  public final TextView z;
  @NonNull
  public final TextView A;
  @NonNull
  public final TextView B;
  @NonNull
  public final TextView C;
  @NonNull
  public final TextView D;
  @NonNull
  public final TextView E;
  @NonNull
  public final TextView F;
  @NonNull
  public final TextView G;
  @NonNull
  public final TextView H;
  @NonNull
  public final TextView I;
  @NonNull
  public final TextView J;
  @NonNull
  public final TextView K;
  @NonNull
  public final TextView L;
  @NonNull
  public final TextView M;
  @NonNull
  public final TextView N;
  @NonNull
  public final TextView O;
  @NonNull
  public final RelativeLayout rootLayout;

  protected MarginMemberBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView s,
      TextView t,
      TextView u,
      TextView v,
      TextView w,
      TextView x,
      TextView y,
      TextView z,
      TextView A,
      TextView B,
      TextView C,
      TextView D,
      TextView E,
      TextView F,
      TextView G,
      TextView H,
      TextView I,
      TextView J,
      TextView K,
      TextView L,
      TextView M,
      TextView N,
      TextView O,
      RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.s = s;
    this.t = t;
    this.u = u;
    this.v = v;
    this.w = w;
    this.x = x;
    this.y = y;
    this.z = z;
    this.A = A;
    this.B = B;
    this.C = C;
    this.D = D;
    this.E = E;
    this.F = F;
    this.G = G;
    this.H = H;
    this.I = I;
    this.J = J;
    this.K = K;
    this.L = L;
    this.M = M;
    this.N = N;
    this.O = O;
    this.rootLayout = rootLayout;
  }
}
