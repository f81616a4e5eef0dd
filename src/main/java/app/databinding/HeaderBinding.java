package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of VillageFeelingFzzkBindingImpl (layout village_feeling_fzzk).
 */
public abstract class HeaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final TextView cjczzgjbylbxrs;
  @NonNull
  public final TextView cjhzzjzzhs;
  @NonNull
  public final TextView cjjtjjsr;
  @NonNull
  public final TextView cjrkffpdk;
  @NonNull
  public final TextView cjtjjtr;
  @NonNull
  public final TextView cjzyhzzzhs;
  @NonNull
  public final TextView xeDndkhsText;
  @NonNull
  public final TextView xeDndkjeText;
  @NonNull
  public final TextView dnyjcjyljhrs;
  @NonNull
  public final TextView fgfwrks;
  @NonNull
  public final TextView fnxedbdk;
  @NonNull
  public final TextView fpxexddndqdke;
  @NonNull
  public final TextView fpxexddndqdkhsk;
  @NonNull
  public final TextView fpxexdffze;
  @NonNull
  public final TextView fpxexdhs;
  @NonNull
  public final TextView fpxexdnmdkye;
  @NonNull
  public final TextView fzfwyysy;
  @NonNull
  public final TextView fzjgy;
  @NonNull
  public final TextView fzyzy;
  @NonNull
  public final TextView fzzzylgy;
  @NonNull
  public final TextView ggwscsgs;
  @NonNull
  public final TextView hzzjdnffjk;
  @NonNull
  public final TextView hzzjdnhk;
  @NonNull
  public final TextView hzzjdnjkhs;
  @NonNull
  public final TextView hzzjdnjkrc;
  @NonNull
  public final TextView hzzjgml;
  @NonNull
  public final TextView hzzjjkhs;
  @NonNull
  public final TextView hzzjljffjk;
  @NonNull
  public final TextView hzzjljhk;
  @NonNull
  public final TextView hzzjljjkrc;
  @NonNull
  public final TextView hzzjxhsl;
  @NonNull
  public final TextView jbylbxrs;
  @NonNull
  public final TextView jmylbxrs;
  @NonNull
  public final TextView jtncgs;
  @NonNull
  public final TextView jynjlhs;
  @NonNull
  public final TextView jyxxnyhxclvhs;
  @NonNull
  public final TextView jyxxnyhxclydhnjsr;
  @NonNull
  public final TextView ljjzdfdgs;
  @NonNull
  public final TextView ltqygs;
  @NonNull
  public final TextView ncjmrjcsrzzl;
  @NonNull
  public final TextView ncqncyxedk;
  @NonNull
  public final TextView nrjcsr;
  @NonNull
  public final TextView nrjkzpsr;
  @NonNull
  public final TextView nylybmzjtr;
  @NonNull
  public final TextView nysjswdhs;
  @NonNull
  public final TextView nyyqgs;
  @NonNull
  public final TextView xeQtText;
  @NonNull
  public final TextView sewbqhs;
  @NonNull
  public final TextView sewbqrs;
  @NonNull
  public final TextView sfjrgqkd;
  @NonNull
  public final TextView sfkzxcly;
  @NonNull
  public final TextView sftkybc;
  @NonNull
  public final TextView sfyzds;
  @NonNull
  public final TextView sqgcgs;
  @NonNull
  public final TextView tbbqhs;
  @NonNull
  public final TextView tbbqrs;
  @NonNull
  public final TextView tdldhs;
  @NonNull
  public final TextView tdldzrcs;
  @NonNull
  public final TextView whTgbdshsText;
  @NonNull
  public final TextView whTgbdszrcsText;
  @NonNull
  public final TextView tglzrcs;
  @NonNull
  public final TextView tkddcxxgs;
  @NonNull
  public final TextView tkddzrcs;
  @NonNull
  public final TextView xxTkdhsText;
  @NonNull
  public final TextView tshydzrcs;
  @NonNull
  public final TextView zfWfhsText;
  @NonNull
  public final TextView whsgs;
  @NonNull
  public final TextView wsWssgsText;
  @NonNull
  public final TextView wsxaqysrs;
  @NonNull
  public final TextView wsxysaq;
  @NonNull
  public final TextView wtlqlcs;
  @NonNull
  public final TextView wtshydhs;
  @NonNull
  public final TextView zfWyzfhsText;
  @NonNull
  public final TextView xclvcyrys;
  @NonNull
  public final TextView xclvykjdl;
  @NonNull
  public final TextView xclvzsr;
  @NonNull
  public final TextView xcyss;
  @NonNull
  public final TextView xzcdxzwtlqllc;
  @NonNull
  public final TextView xzcsftdld;
  @NonNull
  public final TextView xzcsftshyd;
  @NonNull
  public final TextView xzcwssmj;
  @NonNull
  public final TextView xzcxxy;
  @NonNull
  public final TextView ydfpbqhs;
  @NonNull
  public final TextView ydfpbqrs;
  @NonNull
  public final TextView dluYhlText;
  @NonNull
  public final TextView yjczbywsrptgzdxczldls;
  @NonNull
  public final TextView yjgzbywsrdxdxczldls;
  @NonNull
  public final TextView yljzrc;
  @NonNull
  public final TextView ylsydbqhjxfcdhs;
  @NonNull
  public final TextView xeYqwhkhsText;
  @NonNull
  public final TextView ywcwfgzhs;
  @NonNull
  public final TextView yyzlshs;
  @NonNull
  public final TextView zgjbylbxrs;
  @NonNull
  public final TextView zrcdxzcwtlqllc;
  @NonNull
  public final TextView zyhzzzgs;
  @NonNull
  public final TextView wsZyysText;
  @NonNull
  public final TextView zfZyzfhsText;

  protected HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout,
      TextView cjczzgjbylbxrs,
      TextView cjhzzjzzhs,
      TextView cjjtjjsr,
      TextView cjrkffpdk,
      TextView cjtjjtr,
      TextView cjzyhzzzhs,
      TextView xeDndkhsText,
      TextView xeDndkjeText,
      TextView dnyjcjyljhrs,
      TextView fgfwrks,
      TextView fnxedbdk,
      TextView fpxexddndqdke,
      TextView fpxexddndqdkhsk,
      TextView fpxexdffze,
      TextView fpxexdhs,
      TextView fpxexdnmdkye,
      TextView fzfwyysy,
      TextView fzjgy,
      TextView fzyzy,
      TextView fzzzylgy,
      TextView ggwscsgs,
      TextView hzzjdnffjk,
      TextView hzzjdnhk,
      TextView hzzjdnjkhs,
      TextView hzzjdnjkrc,
      TextView hzzjgml,
      TextView hzzjjkhs,
      TextView hzzjljffjk,
      TextView hzzjljhk,
      TextView hzzjljjkrc,
      TextView hzzjxhsl,
      TextView jbylbxrs,
      TextView jmylbxrs,
      TextView jtncgs,
      TextView jynjlhs,
      TextView jyxxnyhxclvhs,
      TextView jyxxnyhxclydhnjsr,
      TextView ljjzdfdgs,
      TextView ltqygs,
      TextView ncjmrjcsrzzl,
      TextView ncqncyxedk,
      TextView nrjcsr,
      TextView nrjkzpsr,
      TextView nylybmzjtr,
      TextView nysjswdhs,
      TextView nyyqgs,
      TextView xeQtText,
      TextView sewbqhs,
      TextView sewbqrs,
      TextView sfjrgqkd,
      TextView sfkzxcly,
      TextView sftkybc,
      TextView sfyzds,
      TextView sqgcgs,
      TextView tbbqhs,
      TextView tbbqrs,
      TextView tdldhs,
      TextView tdldzrcs,
      TextView whTgbdshsText,
      TextView whTgbdszrcsText,
      TextView tglzrcs,
      TextView tkddcxxgs,
      TextView tkddzrcs,
      TextView xxTkdhsText,
      TextView tshydzrcs,
      TextView zfWfhsText,
      TextView whsgs,
      TextView wsWssgsText,
      TextView wsxaqysrs,
      TextView wsxysaq,
      TextView wtlqlcs,
      TextView wtshydhs,
      TextView zfWyzfhsText,
      TextView xclvcyrys,
      TextView xclvykjdl,
      TextView xclvzsr,
      TextView xcyss,
      TextView xzcdxzwtlqllc,
      TextView xzcsftdld,
      TextView xzcsftshyd,
      TextView xzcwssmj,
      TextView xzcxxy,
      TextView ydfpbqhs,
      TextView ydfpbqrs,
      TextView dluYhlText,
      TextView yjczbywsrptgzdxczldls,
      TextView yjgzbywsrdxdxczldls,
      TextView yljzrc,
      TextView ylsydbqhjxfcdhs,
      TextView xeYqwhkhsText,
      TextView ywcwfgzhs,
      TextView yyzlshs,
      TextView zgjbylbxrs,
      TextView zrcdxzcwtlqllc,
      TextView zyhzzzgs,
      TextView wsZyysText,
      TextView zfZyzfhsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.cjczzgjbylbxrs = cjczzgjbylbxrs;
    this.cjhzzjzzhs = cjhzzjzzhs;
    this.cjjtjjsr = cjjtjjsr;
    this.cjrkffpdk = cjrkffpdk;
    this.cjtjjtr = cjtjjtr;
    this.cjzyhzzzhs = cjzyhzzzhs;
    this.xeDndkhsText = xeDndkhsText;
    this.xeDndkjeText = xeDndkjeText;
    this.dnyjcjyljhrs = dnyjcjyljhrs;
    this.fgfwrks = fgfwrks;
    this.fnxedbdk = fnxedbdk;
    this.fpxexddndqdke = fpxexddndqdke;
    this.fpxexddndqdkhsk = fpxexddndqdkhsk;
    this.fpxexdffze = fpxexdffze;
    this.fpxexdhs = fpxexdhs;
    this.fpxexdnmdkye = fpxexdnmdkye;
    this.fzfwyysy = fzfwyysy;
    this.fzjgy = fzjgy;
    this.fzyzy = fzyzy;
    this.fzzzylgy = fzzzylgy;
    this.ggwscsgs = ggwscsgs;
    this.hzzjdnffjk = hzzjdnffjk;
    this.hzzjdnhk = hzzjdnhk;
    this.hzzjdnjkhs = hzzjdnjkhs;
    this.hzzjdnjkrc = hzzjdnjkrc;
    this.hzzjgml = hzzjgml;
    this.hzzjjkhs = hzzjjkhs;
    this.hzzjljffjk = hzzjljffjk;
    this.hzzjljhk = hzzjljhk;
    this.hzzjljjkrc = hzzjljjkrc;
    this.hzzjxhsl = hzzjxhsl;
    this.jbylbxrs = jbylbxrs;
    this.jmylbxrs = jmylbxrs;
    this.jtncgs = jtncgs;
    this.jynjlhs = jynjlhs;
    this.jyxxnyhxclvhs = jyxxnyhxclvhs;
    this.jyxxnyhxclydhnjsr = jyxxnyhxclydhnjsr;
    this.ljjzdfdgs = ljjzdfdgs;
    this.ltqygs = ltqygs;
    this.ncjmrjcsrzzl = ncjmrjcsrzzl;
    this.ncqncyxedk = ncqncyxedk;
    this.nrjcsr = nrjcsr;
    this.nrjkzpsr = nrjkzpsr;
    this.nylybmzjtr = nylybmzjtr;
    this.nysjswdhs = nysjswdhs;
    this.nyyqgs = nyyqgs;
    this.xeQtText = xeQtText;
    this.sewbqhs = sewbqhs;
    this.sewbqrs = sewbqrs;
    this.sfjrgqkd = sfjrgqkd;
    this.sfkzxcly = sfkzxcly;
    this.sftkybc = sftkybc;
    this.sfyzds = sfyzds;
    this.sqgcgs = sqgcgs;
    this.tbbqhs = tbbqhs;
    this.tbbqrs = tbbqrs;
    this.tdldhs = tdldhs;
    this.tdldzrcs = tdldzrcs;
    this.whTgbdshsText = whTgbdshsText;
    this.whTgbdszrcsText = whTgbdszrcsText;
    this.tglzrcs = tglzrcs;
    this.tkddcxxgs = tkddcxxgs;
    this.tkddzrcs = tkddzrcs;
    this.xxTkdhsText = xxTkdhsText;
    this.tshydzrcs = tshydzrcs;
    this.zfWfhsText = zfWfhsText;
    this.whsgs = whsgs;
    this.wsWssgsText = wsWssgsText;
    this.wsxaqysrs = wsxaqysrs;
    this.wsxysaq = wsxysaq;
    this.wtlqlcs = wtlqlcs;
    this.wtshydhs = wtshydhs;
    this.zfWyzfhsText = zfWyzfhsText;
    this.xclvcyrys = xclvcyrys;
    this.xclvykjdl = xclvykjdl;
    this.xclvzsr = xclvzsr;
    this.xcyss = xcyss;
    this.xzcdxzwtlqllc = xzcdxzwtlqllc;
    this.xzcsftdld = xzcsftdld;
    this.xzcsftshyd = xzcsftshyd;
    this.xzcwssmj = xzcwssmj;
    this.xzcxxy = xzcxxy;
    this.ydfpbqhs = ydfpbqhs;
    this.ydfpbqrs = ydfpbqrs;
    this.dluYhlText = dluYhlText;
    this.yjczbywsrptgzdxczldls = yjczbywsrptgzdxczldls;
    this.yjgzbywsrdxdxczldls = yjgzbywsrdxdxczldls;
    this.yljzrc = yljzrc;
    this.ylsydbqhjxfcdhs = ylsydbqhjxfcdhs;
    this.xeYqwhkhsText = xeYqwhkhsText;
    this.ywcwfgzhs = ywcwfgzhs;
    this.yyzlshs = yyzlshs;
    this.zgjbylbxrs = zgjbylbxrs;
    this.zrcdxzcwtlqllc = zrcdxzcwtlqllc;
    this.zyhzzzgs = zyhzzzgs;
    this.wsZyysText = wsZyysText;
    this.zfZyzfhsText = zfZyzfhsText;
  }
}
