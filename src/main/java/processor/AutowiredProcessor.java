/*
 * Registers through AutoService as an annotation processor for ARouter's Autowired annotation,
 * accepting the AROUTER_MODULE_NAME option at source level 7. The static fields and the per-type
 * element map are declared, but the process method as written reads none of them.
 */
package processor;

import com.google.auto.service.AutoService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.Processor;
import javax.annotation.processing.RoundEnvironment;
import javax.annotation.processing.SupportedAnnotationTypes;
import javax.annotation.processing.SupportedOptions;
import javax.annotation.processing.SupportedSourceVersion;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.TypeElement;

/**
 * Processor for ARouter's {@code Autowired} annotation.
 */
@AutoService(Processor.class)
@SupportedAnnotationTypes("com.alibaba.android.arouter.facade.annotation.Autowired")
@SupportedOptions("AROUTER_MODULE_NAME")
@SupportedSourceVersion(SourceVersion.RELEASE_7)
public class AutowiredProcessor extends AbstractProcessor {

    public static final a6.c_2 routerClass = a6.c_2.o("com.alibaba.android.arouter.launcher", "ARouter");
    public static final a6.c_2 logClass = a6.c_2.o("android.util", "Log");

    public Map<TypeElement, List<Element>> elementsByType = new HashMap<>();

    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
        // Returning false leaves the annotation unclaimed, so other processors in the same round
        // can still handle it.
        return false;
    }
}
