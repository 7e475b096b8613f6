/*
 * Produces call adapters only for return types whose raw class is ApiCall, and requires such a
 * type to carry a type argument. The adapter gets that argument's upper bound as the response
 * type. It also gets the converter factory unless SkipResult is among the annotations.
 */
package app.call;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import textinput.ActivityRetainedComponentBuilderImpl;

public final class DefaultCallAdapterFactory extends CallAdapterFactory {
    public final ConverterFactory converterFactory;

    public DefaultCallAdapterFactory(ConverterFactory converterFactory) {
        this.converterFactory = converterFactory;
    }

    @Override
    public final CallAdapter get(Type type, Annotation[] annotations) {
        Class rawType = CallUtils.getRawType(type);

        // Any other raw type yields null, so this factory supplies no adapter for it.
        if (rawType != ApiCall.class) return null;

        if (type instanceof ParameterizedType) {
            Type responseType = CallUtils.getParameterUpperBound(0, (ParameterizedType) type);

            // With SkipResult present, the adapter is built with a null converter factory.
            boolean isAsync = !CallUtils.isAnnotationPresent(annotations, SkipResult.class);
            ConverterFactory responseConverterFactory = isAsync ? converterFactory : null;

            return new ActivityRetainedComponentBuilderImpl(3, responseType, responseConverterFactory);
        }

        // A raw ApiCall with no type argument is rejected here.
        throw new IllegalArgumentException("Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
    }
}
