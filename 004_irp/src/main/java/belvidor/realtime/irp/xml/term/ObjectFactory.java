/*
 * Registry that JAXB consults when building a context for this package, with one no-argument
 * factory method per listed class; each call returns a new, unpopulated instance.
 */
package belvidor.realtime.irp.xml.term;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public Props createProps() {
        return new Props();
    }

    public Poi createPoi() {
        return new Poi();
    }

    public Hw createHw() {
        return new Hw();
    }

    public Comp createComp() {
        return new Comp();
    }

    public Mod createMod() {
        return new Mod();
    }

    public Sw createSw() {
        return new Sw();
    }

    public Prop createProp() {
        return new Prop();
    }

    public Term createTerm() {
        return new Term();
    }

    public PostMod createPostMod() {
        return new PostMod();
    }
}
