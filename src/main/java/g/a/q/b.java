package g.a.q;

import g.a.e_2;
import g.a.h_2;

/**
 * 既是 e_2 又是 h_2 的抽象基类
 * */
public abstract class b<T> extends e_2<T> implements h_2<T> {
}
