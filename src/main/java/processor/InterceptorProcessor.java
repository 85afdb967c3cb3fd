/*
 * Registers through AutoService as an annotation processor for ARouter's Interceptor annotation,
 * accepting the AROUTER_MODULE_NAME option at source level 7. It declares a map of interceptors
 * ordered by integer key, plus a module name and an interceptor type that both start as null.
 */
package processor;

import com.google.auto.service.AutoService;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.Processor;
import javax.annotation.processing.RoundEnvironment;
import javax.annotation.processing.SupportedAnnotationTypes;
import javax.annotation.processing.SupportedOptions;
import javax.annotation.processing.SupportedSourceVersion;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.TypeElement;
import javax.lang.model.type.TypeMirror;

/**
 * Processor for ARouter's {@code Interceptor} annotation.
 */
@AutoService(Processor.class)
@SupportedAnnotationTypes({"com.alibaba.android.arouter.facade.annotation.Interceptor"})
@SupportedOptions("AROUTER_MODULE_NAME")
@SupportedSourceVersion(SourceVersion.RELEASE_7)
public class InterceptorProcessor extends AbstractProcessor {

    // Sorted by key
    public Map<Integer, Element> interceptors = new TreeMap<>();

    public String moduleName = null;
    public TypeMirror interceptorType = null;

    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
        // Returning false leaves the annotation unclaimed for other processors in the same round.
        return false;
    }
}
