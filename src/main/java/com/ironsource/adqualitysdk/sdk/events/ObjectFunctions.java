/*
 * Gives script code a way to reach into Java objects. It can build a CallDispatcher, invoke or
 * list members through Reflector, run channel calls on a ScriptBridge, and describe a property
 * path through the hooks. The reflective helpers accept argument lists of a few shapes and work
 * out the target class, target object and MemberRef from the list's size and from whether position
 * 0 holds a Class. The call methods wrap a ChannelCall or ChannelCallAll in a Channel from the
 * bridge and let the hooks wrap the value with it; the sync variants then unwrap the holders'
 * values.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class ObjectFunctions extends BaseBridge {
    public static ScriptBridge.CallDispatcher newPair(List<Object> args) {
        List<Object> args0 = getArg(args, 0, List.class);
        // The Integer at position 1 is unboxed, so a null there throws NullPointerException.
        int renderState = getArg(args, 1, Integer.class).intValue();
        return new ScriptBridge.CallDispatcher(args0, renderState);
    }

    public static Object invokeMethod(List<Object> args) {
        Class<?> clazz = null;
        int sizeList = args.size();
        Object object = null;
        MemberRef member = null;
        Object variableArguments = null;
        // Size 4 is [class, object, member, varargs]. Size 3 is [class, member, varargs], [class,
        // object, member] or [object, member, varargs]. Size 2 is [class or object, member]. Any
        // other size leaves all four values null.
        switch (sizeList) {
            case 4:
                clazz = getArg(args, 0, Class.class);
                object = getArg(args, 1, Object.class);
                member = getArg(args, 2, MemberRef.class);
                variableArguments = getArg(args, 3, Object.class);
                break;
            case 3:
                if (args.get(0) instanceof Class) {
                    clazz = getArg(args, 0, Class.class);
                    if (args.get(1) instanceof MemberRef) {
                        member = getArg(args, 1, MemberRef.class);
                        variableArguments = getArg(args, 2, Object.class);
                        break;
                    }
                    object = getArg(args, 1, Object.class);
                    member = getArg(args, 2, MemberRef.class);
                    break;
                }
                object = getArg(args, 0, Object.class);
                // For instance calls the class is taken from the object, so a null object leaves
                // clazz null as well.
                if (object != null)
                    clazz = object.getClass();
                member = getArg(args, 1, MemberRef.class);
                variableArguments = getArg(args, 2, Object.class);
                break;
            case 2:
                if (args.get(0) instanceof Class) {
                    clazz = getArg(args, 0, Class.class);
                } else {
                    object = getArg(args, 0, Object.class);
                    if (object != null)
                        clazz = object.getClass();
                }
                member = getArg(args, 1, MemberRef.class);
                break;
        }
        HookFactory.get().getHooks();
        return Reflector.invoke(clazz, object, member, variableArguments);
    }

    public static List<Object> getMembers(List<Object> args) {
        Class<?> clazz = null;
        int sizeList = args.size();
        Object object = null;
        MemberRef member = null;
        // The shapes match invokeMethod without varargs. With [class, member, x] at size 3, the
        // third element is ignored.
        switch (sizeList) {
            case 3:
                if (args.get(0) instanceof Class) {
                    clazz = getArg(args, 0, Class.class);
                    if (args.get(1) instanceof MemberRef) {
                        member = getArg(args, 1, MemberRef.class);
                        break;
                    }
                    object = getArg(args, 1, Object.class);
                    member = getArg(args, 2, MemberRef.class);
                    break;
                }
                object = getArg(args, 0, Object.class);
                if (object != null)
                    clazz = object.getClass();
                member = getArg(args, 1, MemberRef.class);
                break;
            case 2:
                if (args.get(0) instanceof Class) {
                    clazz = getArg(args, 0, Class.class);
                } else {
                    object = getArg(args, 0, Object.class);
                    if (object != null)
                        clazz = object.getClass();
                }
                member = getArg(args, 1, MemberRef.class);
                break;
        }
        HookFactory.get().getHooks();
        return Reflector.members(clazz, object, member);
    }

    public final <T> ClientHolder<T> callAsync(Scope scope, Namespace ns, List<Object> args) {
        Object value = getArg(args, 0, Object.class);
        ScriptBridge bridge = getArg(args, 1, ScriptBridge.class);
        List<Object> targs = subArgs(args, 2);
        // A null bridge returns null without creating a call or touching the hooks; the extras for
        // the call start at position 2.
        if (bridge != null) {
            ChannelCall call = new ChannelCall(bridge, scope, ns, targs);
            Channel channel = bridge.createChannel(call);
            return HookFactory.get().getHooks().wrap(value, channel);
        }
        return null;
    }

    public final Object callSync(Scope scope, Namespace ns, List<Object> args) {
        // Returns null both when no bridge was given and when the holder's value is null, so
        // callers cannot tell the two apart.
        ClientHolder<?> srs = callAsync(scope, ns, args);
        if (srs != null)
            return srs.getValue();
        return null;
    }

    public final List<ClientHolder> callAsyncAll(Scope scope, Namespace ns, List<Object> args) {
        Object value = getArg(args, 0, Object.class);
        ScriptBridge bridge = getArg(args, 1, ScriptBridge.class);
        List<Object> targs = subArgs(args, 2);
        if (bridge != null) {
            ChannelCallAll call = new ChannelCallAll(bridge, scope, ns, targs);
            Channel channel = bridge.createChannel(call);
            return HookFactory.get().getHooks().wrapAll(value, channel);
        }
        return null;
    }

    public final List<Object> callSyncAll(Scope scope, Namespace ns, List<Object> args) {
        // A missing bridge gives an empty list here rather than null.
        List<ClientHolder> slist = callAsyncAll(scope, ns, args);
        List<Object> rlist = new ArrayList<>();
        if (slist == null)
            return rlist;
        for (ClientHolder srs : slist) {
            // Null holders are skipped, so the result can be shorter than the wrapped list.
            if (srs != null)
                rlist.add(srs.getValue());
        }
        return rlist;
    }

    public static String getProperty(List<Object> args) {
        // A Class at position 0 means a static description with a String path at position 1.
        if (args.get(0) instanceof Class) {
            Class<?> clazz = getArg(args, 0, Class.class);
            String path = getArg(args, 1, String.class);
            return HookFactory.get().getHooks().describe(clazz, path);
        }
        Object value = getArg(args, 0, Object.class);
        // For an instance, a List path is turned into a new JSONArray and a JSONArray is passed
        // through as is; anything else is read as a String path.
        if (args.get(1) instanceof List) {
            JSONArray pathKey = new JSONArray(getArg(args, 1, List.class));
            return HookFactory.get().getHooks().describeWith(value, pathKey);
        }
        if (args.get(1) instanceof JSONArray) {
            JSONArray pathKey = getArg(args, 1, JSONArray.class);
            return HookFactory.get().getHooks().describeWith(value, pathKey);
        }
        String path = getArg(args, 1, String.class);
        return HookFactory.get().getHooks().describeWith(value, path);
    }
}
