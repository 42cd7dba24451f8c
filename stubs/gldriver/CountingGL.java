/*
 * Stand-in for the GL driver, which cannot load here: a GL10 that draws nothing. It hands out
 * texture names for glGenTextures and records every call it gets, with its arguments.
 */
package gldriver;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class CountingGL implements InvocationHandler
{
    public final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class }, this);

    private final List<String> calls = new ArrayList<String>();
    private int nextTexture = 1;

    @Override
    public Object invoke(Object proxy, Method method, Object[] args)
    {
        if (method.getDeclaringClass() == Object.class)
            return method.getName().equals("equals") ? proxy == args[0]
                    : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "CountingGL";
        calls.add(method.getName() + Arrays.toString(args));
        if (method.getName().equals("glGenTextures"))
        {
            int[] names = (int[]) args[1];
            for (int i = 0; i < (Integer) args[0]; i++)
                names[(Integer) args[2] + i] = nextTexture++;
        }
        return method.getReturnType() == int.class ? Integer.valueOf(0) : null;
    }

    /**
     * How many calls since the last clear begin with the given text, such as "glDrawArrays" or
     * "glColor4f[0.0, 0.0, 1.0, 1.0]".
     */
    public int count(String call)
    {
        int count = 0;
        for (String c : calls)
            if (c.startsWith(call))
                count++;
        return count;
    }

    public void clear()
    {
        calls.clear();
    }
}
