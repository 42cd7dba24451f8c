package android.support.v7.internal.a;

import android.support.v4.view.bv;
import android.support.v4.view.ek;
import android.view.View;

/**
 * Handler that listens to the end of an animation.
 */
class g extends ek
{
    final f a;

    g(f owner)
    {
        a = owner;
    }

    @Override
    public void b(View view)
    {
        if ((a.C) && (a.s != null))
        {
            bv.b(a.s, 0.0F);
            bv.b(a.o, 0.0F);
        }
        if ((a.r != null) && (a.z == 1))
            a.r.setVisibility(8);
        a.o.setVisibility(8);
        a.o.setTransitioning(false);
        a.H = null;
        // Runs after o is hidden and H cleared, so d sees the finished state.
        a.d();
        if (a.n != null)
            bv.l(a.n);
    }
}
